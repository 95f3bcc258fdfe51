package com.bafenyi.zh.bafenyilib.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Stand-in for the bafenyi SDK's remote config, which can't be had here. It serves the values of
 * bfy_config.properties, shipped beside it, instead of a server's; a key the file lacks gets the
 * caller's default.
 */
public class BFYConfig {
    private static final Properties settings = new Properties();

    static {
        try (InputStream in = BFYConfig.class.getResourceAsStream("bfy_config.properties")) {
            settings.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("bfy_config.properties can't be read", e);
        }
    }

    public static String getUpdateVersion() {
        return settings.getProperty("updateVersion");
    }

    public static String getAdServer() {
        return settings.getProperty("adServer");
    }

    public static String getOtherParamsForKey(String key, String defValue) {
        return settings.getProperty(key, defValue);
    }
}
