package com.dorsano.library;

public final class R {
}
