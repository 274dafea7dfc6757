package app.proxy2;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * The app's one preferences file, and the saved proxy that is encrypted in it.
 */
public final class ProxySettings {
    private static final String KEY_ALIAS = "proxy_config";

    public final SharedPreferences prefs;

    public ProxySettings(Context ctx) {
        // The application context, so receivers and services read the same file.
        prefs = ctx.getApplicationContext().getSharedPreferences("optiproxy_net", Context.MODE_PRIVATE);
    }

    /**
     * Decrypts "proxy": Base64 of a 12-byte GCM IV and the ciphertext of the saver's JSON. Null
     * when nothing is saved or anything fails (a lost key, bad data, an unknown type).
     */
    public ProxyConfig loadConfig() {
        try {
            String stored = prefs.getString("proxy", null);
            if (stored == null) {
                return null;
            }
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, data, 0, 12));
            JSONObject json = new JSONObject(new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8));
            ProxyType type = ProxyType.fromValue(json.getString("t"));
            if (type == null) {
                return null;
            }
            return new ProxyConfig(type, json.getString("h"), json.getInt("port"), json.optString("u"), json.optString("pw"));
        } catch (Throwable th) {
            return null;
        }
    }

    /** Packages that bypass the VPN; a copy the caller may change. */
    public Set<String> getExcludedApps() {
        return new HashSet<>(prefs.getStringSet("excluded", Collections.<String>emptySet()));
    }

    public void setExcludedApps(Set<String> apps) {
        prefs.edit().putStringSet("excluded", new HashSet<>(apps)).apply();
    }

    /**
     * The AES key in the Android keystore, made on first use. No user authentication, so the boot
     * receiver can decrypt; GCM picks a fresh IV on each encryption.
     */
    public static synchronized SecretKey getOrCreateKey() throws Exception {
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        SecretKey key = (SecretKey) store.getKey(KEY_ALIAS, null);
        if (key != null) {
            return key;
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
