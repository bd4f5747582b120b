// Stand-in for Meituan-Dianping Logan's LoganConfig: the settings Logan.init reads (log directory,
// cache directory, key, iv, days kept).
package com.dianping.logan;

public class LoganConfig {

    String cachePath;
    String path;
    byte[] encryptKey16;
    byte[] encryptIV16;
    long day = 7;

    public static class Builder {

        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String cachePath) {
            config.cachePath = cachePath;
            return this;
        }

        public Builder setPath(String path) {
            config.path = path;
            return this;
        }

        public Builder setEncryptKey16(byte[] encryptKey16) {
            config.encryptKey16 = encryptKey16;
            return this;
        }

        public Builder setEncryptIV16(byte[] encryptIV16) {
            config.encryptIV16 = encryptIV16;
            return this;
        }

        public Builder setDay(long day) {
            config.day = day;
            return this;
        }

        /**
         * Returns the builder's own config, so setters called after build still change it; Logan's
         * build makes a new one.
         */
        public LoganConfig build() {
            return config;
        }
    }
}
