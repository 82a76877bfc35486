// Stand-in for the B4X KeyValueStore library class (outside code): values by key in a SQLite table, serialized with B4XSerializator.
package com.prirara.arfloterias;

import android.database.Cursor;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;
import anywheresoftware.b4a.sql.SQL;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Only single values and their encrypted form are kept. KeyValueStore's Close, ListKeys, DeleteAll
 * and its async map methods have no counterpart in this stub.
 */
public class keyvaluestore extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.prirara.arfloterias.keyvaluestore");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

    public SQL _sql = null;
    public B4XSerializator _ser = null;

    public String _class_globals() throws Exception {
        _sql = new SQL();
        _ser = new B4XSerializator();
        return "";
    }

    /** Opens (or creates) the database file with its table main(key, value). */
    public String _initialize(BA _ba, String _dir, String _filename) throws Exception {
        innerInitialize(_ba);
        _sql.Initialize(_dir, _filename, true);
        _sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS main(key TEXT PRIMARY KEY, value BLOB)");
        return "";
    }

    public String _put(String _key, Object _value) throws Exception {
        _sql.ExecNonQuery2("INSERT OR REPLACE INTO main VALUES(?, ?)",
                args(_key, _ser.ConvertObjectToBytes(_value)));
        return "";
    }

    private static List args(Object... values) {
        List l = new List();
        l.setObject(Arrays.asList(values));
        return l;
    }

    /** The stored value, or null when the key is missing. */
    public Object _get(String _key) throws Exception {
        byte[] b = bytes(_key);
        return b == null ? null : _ser.ConvertBytesToObject(b);
    }

    public Object _getdefault(String _key, Object _defaultvalue) throws Exception {
        byte[] b = bytes(_key);
        return b == null ? _defaultvalue : _ser.ConvertBytesToObject(b);
    }

    private byte[] bytes(String key) {
        try (Cursor c = _sql.ExecQuery2("SELECT value FROM main WHERE key = ?", new String[]{key}).getObject()) {
            return c.moveToFirst() ? c.getBlob(0) : null;
        }
    }

    public boolean _containskey(String _key) {
        return bytes(_key) != null;
    }

    public String _remove(String _key) throws Exception {
        _sql.ExecNonQuery2("DELETE FROM main WHERE key = ?", args(_key));
        return "";
    }

    /** Stores the value encrypted with AES under a key derived from the password (PBKDF2): salt, IV, cipher text. */
    public String _putencrypted(String _key, Object _value, String _password) throws Exception {
        byte[] salt = new byte[16], iv = new byte[16];
        SecureRandom r = new SecureRandom();
        r.nextBytes(salt);
        r.nextBytes(iv);
        byte[] data = cipher(Cipher.ENCRYPT_MODE, _password, salt, iv).doFinal(_ser.ConvertObjectToBytes(_value));
        byte[] all = new byte[32 + data.length];
        System.arraycopy(salt, 0, all, 0, 16);
        System.arraycopy(iv, 0, all, 16, 16);
        System.arraycopy(data, 0, all, 32, data.length);
        return _put(_key, all);
    }

    /** The decrypted value, or null when the key is missing; a wrong password throws. */
    public Object _getencrypted(String _key, String _password) throws Exception {
        byte[] all = (byte[]) _get(_key);
        if (all == null) return null;
        byte[] plain = cipher(Cipher.DECRYPT_MODE, _password, Arrays.copyOfRange(all, 0, 16), Arrays.copyOfRange(all, 16, 32))
                .doFinal(all, 32, all.length - 32);
        return _ser.ConvertBytesToObject(plain);
    }

    private static Cipher cipher(int mode, String password, byte[] salt, byte[] iv) throws Exception {
        byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 128)).getEncoded();
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }
}
