/*
 * An empty checked exception type with no fields or messages of its own.
 */
package com.dorsano.video.bussiness.network.exception;

public class NetworkException extends Exception {
}
