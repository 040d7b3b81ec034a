/*
 * An in-memory imitation of Android's key store provider. Unlike the device's store, keys are lost
 * when the process ends or install() runs again. Each key is a plain SecretKeySpec whose
 * getEncoded gives its raw bytes, whereas keys in the device's store never expose their material.
 */
package com.calravo.stubs;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the device's "AndroidKeyStore" security provider; the real key store is not
 * available here. It offers KeyStore "AndroidKeyStore", an in-memory store of secret keys, and
 * KeyGenerator "AES", which takes a KeyGenParameterSpec, makes a random AES key and stores it
 * under the spec's alias. Keys are plain AES keys, so any AES cipher can use them. A run calls
 * install() where the device would already have the provider.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    public static final String NAME = "AndroidKeyStore";
    private static final int DEFAULT_AES_KEY_SIZE = 128;

    private final Map<String, SecretKey> keys = new ConcurrentHashMap<String, SecretKey>();
    private final Map<String, Date> creationDates = new ConcurrentHashMap<String, Date>();

    private AndroidKeyStoreStandIn() {
        super(NAME, 1.0, "Stand-in for the device's AndroidKeyStore provider");
        putService(new Service(this, "KeyStore", NAME, KeyStoreSpiImpl.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new KeyStoreSpiImpl(AndroidKeyStoreStandIn.this);
            }
        });
        putService(new Service(this, "KeyGenerator", "AES", AesKeyGeneratorSpi.class.getName(), null, null) {
            @Override
            public Object newInstance(Object constructorParameter) {
                return new AesKeyGeneratorSpi(AndroidKeyStoreStandIn.this);
            }
        });
    }

    /**
     * Registers a fresh, empty provider, replacing one installed before.
     */
    public static synchronized void install() {
        Security.removeProvider(NAME);
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    static final class KeyStoreSpiImpl extends KeyStoreSpi {

        private final AndroidKeyStoreStandIn store;

        KeyStoreSpiImpl(AndroidKeyStoreStandIn store) {
            this.store = store;
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return store.keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return store.creationDates.get(alias);
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
                throws KeyStoreException {
            if (!(key instanceof SecretKey)) {
                throw new KeyStoreException("Only secret keys are kept");
            }
            store.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
            throw new KeyStoreException("Encoded keys are not supported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
            throw new KeyStoreException("Certificates are not supported");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            store.keys.remove(alias);
            store.creationDates.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(store.keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return store.keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return store.keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return store.keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("The key store lives in memory only");
        }

        /**
         * The keys live in memory, so there is nothing to read.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    static final class AesKeyGeneratorSpi extends KeyGeneratorSpi {

        private final AndroidKeyStoreStandIn store;
        private KeyGenParameterSpec spec;
        private SecureRandom random = new SecureRandom();

        AesKeyGeneratorSpi(AndroidKeyStoreStandIn store) {
            this.store = store;
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is needed");
            }
            // Only the spec's alias and key size are used later. Its purposes, block modes,
            // paddings and user-authentication rules are never enforced on the key, unlike on
            // Android.
            spec = (KeyGenParameterSpec) params;
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            if (spec == null) {
                throw new IllegalStateException("Not initialized");
            }
            // Any positive size is accepted, and bits / 8 drops a remainder, so 100 gives a
            // 12-byte key. Android's provider accepts only 128, 192 or 256.
            int bits = spec.getKeySize() > 0 ? spec.getKeySize() : DEFAULT_AES_KEY_SIZE;
            byte[] bytes = new byte[bits / 8];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            store.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }

    private void put(String alias, SecretKey key) {
        keys.put(alias, key);
        creationDates.put(alias, new Date());
    }
}
