/*
 * Holds a nested reply shape: the outer object has a data entry, which has a security entry with
 * an encrypt_string text and an ip kept as a long. Field names match the reply keys as they stand,
 * so a reflection-based mapper such as Gson can fill them. The getters and setters add no logic.
 */
package com.dorsano.video.dexloader.bean;

public class YoukuBean {
    private DataEntity data;

    public void setData(DataEntity data) {
        this.data = data;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private SecurityEntity security;

        public void setSecurity(SecurityEntity security) {
            this.security = security;
        }

        public SecurityEntity getSecurity() {
            return security;
        }

        public static class SecurityEntity {
            private String encrypt_string;
            private long ip;

            public void setEncrypt_string(String encrypt_string) {
                this.encrypt_string = encrypt_string;
            }

            public void setIp(long ip) {
                this.ip = ip;
            }

            public String getEncrypt_string() {
                return encrypt_string;
            }

            public long getIp() {
                return ip;
            }
        }
    }
}
