package com.briveno.android.commonactivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A stable id for this installation. The first call derives it from the device's ANDROID_ID, or
 * picks a random one when that is missing or the known broken emulator value, and stores it, so
 * every later call on this device gives the same UUID.
 */
public class DeviceIdProvider {
    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

    private final UUID uuid;

    public DeviceIdProvider(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, 0);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            uuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && !BROKEN_ANDROID_ID.equals(androidId)) {
                uuid = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
            } else {
                uuid = UUID.randomUUID();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
        }
    }

    public UUID getUuid() {
        return uuid;
    }
}
