/*
 * Stores a short secret, such as a PIN hash, encrypted with an AES key in the Android Keystore
 * that can only be used after a BiometricPrompt succeeds. authenticateCrypto wipes any old key and
 * stored data, makes a fresh key and encrypt cipher, and after the prompt succeeds, encryptWith
 * saves the ciphertext and IV to PinStorage. authenticate builds a decrypt cipher from the saved
 * IV, and after success decryptWith returns the secret with its random prefix removed. The
 * keystore entry and PinStorage are shared state: clear() removes both together, and so do a
 * permanently invalidated key and a registration reset seen through onEvent.
 */
package com.talrimex.telenormywallet;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;

import com.melrebex.app.biometric.exceptions.BiometricAuthenticationErrorException;
import com.melrebex.app.biometric.exceptions.BiometricAuthenticationException;
import com.melrebex.app.biometric.exceptions.BiometricAuthenticationFailedException;
import com.melrebex.app.biometric.exceptions.MPinEncryptionFailedException;
import com.melrebex.sdk.core.engine.login.Registration;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import androidx.annotation.NonNull;

@TargetApi(23)
public class BiometricAuthManager implements BiometricHelper, EventListener {
    /**
     * Alias of the single keystore entry that createKey, createCipher and clear all act on.
     */
    public static final String KEY_ALIAS = "ERSTEPinHashKey";
    public final Context context;
    public final PinStorage storage;
    /**
     * Read once at construction; when true, isKeyValid returns false, so both prompt paths throw
     * before any prompt is shown.
     */
    public final boolean disabled;

    /**
     * Registers this instance with the engine dispatcher so that onEvent can wipe the key and
     * stored data when the registration resets.
     */
    public BiometricAuthManager(Context context, PinStorage storage) {
        this.context = context;
        this.storage = storage;
        BiometricConfig config = new BiometricConfig();
        this.disabled = config.isDisabled();
        EventDispatcher dispatcher = (EventDispatcher)
                ServiceLocator.get("EngineEventDispatcher");
        dispatcher.addListener(this);
    }

    /**
     * The key requires user authentication, so a cipher built on it can only run doFinal after a
     * biometric prompt succeeds. All checked keystore failures are wrapped in
     * BiometricAuthenticationException.
     */
    public static void createKey()
            throws BiometricAuthenticationException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore provider must be loaded with a null parameter before entries can
            // be read or written.
            keyStore.load(null);
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchProviderException
                | KeyStoreException
                | NoSuchAlgorithmException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException e) {
            throw new BiometricAuthenticationException(e);
        }
    }

    @Override
    public void authenticate(Fragment fragment,
                             BiometricPrompt.PromptInfo promptInfo,
                             final AuthCallback callback) throws Exception {
        // Fails before any prompt is shown unless biometrics are usable and an encrypted value has
        // already been saved.
        if (!isKeyValid() || !canAuthenticate()) {
            throw new BiometricAuthenticationFailedException();
        }
        // The decrypt cipher is set up with the stored IV and passed to the prompt, so the
        // keystore unlocks it only on success.
        BiometricPrompt.CryptoObject cryptoObject = createCipher(Cipher.DECRYPT_MODE);
        // Prompt callbacks run on the main thread.
        Executor executor = androidx.core.content.ContextCompat.getMainExecutor(context);
        BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // User cancellation and the negative button count as a cancel, not an
                        // error.
                        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
                                || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            callback.onCancelled();
                        } else {
                            callback.onError(new BiometricAuthenticationErrorException(
                                    errorCode, (String) errString));
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // This can fire for each rejected attempt while the prompt stays open.
                        callback.onError(new BiometricAuthenticationFailedException());
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // The result carries the cipher that the prompt has now unlocked.
                        decryptWith(result, callback);
                    }
                });
        biometricPrompt.authenticate(promptInfo, cryptoObject);
    }

    @Override
    public boolean canAuthenticate() throws Exception {
        try {
            // Here, being able to authenticate only means that an encrypted value is stored.
            // Storage failures are wrapped.
            return storage.hasEncryptedPin();
        } catch (Exception e) {
            throw new BiometricAuthenticationException(e);
        }
    }

    @Override
    public void authenticateCrypto(Fragment fragment,
                                   BiometricPrompt.PromptInfo promptInfo,
                                   final byte[] data,
                                   final AuthCallback callback) throws Exception {
        // Only the biometric checks apply here, because this path creates the stored value instead
        // of needing one.
        if (!isKeyValid()) {
            throw new BiometricAuthenticationFailedException();
        }

        // Must run before createCipher: deleting the alias makes createCipher generate a fresh
        // key. The old stored value is gone even if this prompt is then cancelled.
        clear();

        // In encrypt mode the provider picks a random IV, which encryptWith reads back after the
        // prompt.
        final BiometricPrompt.CryptoObject cryptoObject = createCipher(Cipher.ENCRYPT_MODE);


        Executor executor = androidx.core.content.ContextCompat.getMainExecutor(context);
        BiometricPrompt biometricPrompt = new BiometricPrompt(fragment, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode,
                                                @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED
                                || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            callback.onCancelled();
                        } else {
                            callback.onError(new BiometricAuthenticationErrorException(
                                    errorCode, (String) errString));
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        callback.onError(new BiometricAuthenticationFailedException());
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        encryptWith(result, data, callback);
                    }
                });
        biometricPrompt.authenticate(promptInfo, cryptoObject);
    }

    @Override
    public void clear() throws Exception {
        // Deletes the keystore key first and the stored ciphertext second. If the keystore step
        // throws, storage is left untouched.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry(KEY_ALIAS);
        storage.clear();
    }


    @Override
    public boolean isKeyValid() {
        if (disabled) {
            return false;
        }
        // Needs both the manifest permission for this API level and a BiometricManager check that
        // reports BIOMETRIC_SUCCESS.
        return hasBiometricPermission() && BiometricManager.from(context)
                .canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    // Prefixes the data with 32 random bytes
    public final byte[] buildPayload(byte[] data) {
        // The payload is always 64 bytes, so the data must be at most 32 bytes. Longer data makes
        // arraycopy throw, and shorter data is zero-padded: 20 bytes fill 32..51 and leave 52..63
        // as zero. With PKCS7 in CBC, the 64-byte payload encrypts to 80 bytes, because a full
        // padding block is added.
        byte[] payload = new byte[64];
        byte[] salt = new byte[32];
        new SecureRandom().nextBytes(salt);
        System.arraycopy(salt, 0, payload, 0, 32);
        System.arraycopy(data, 0, payload, 32, data.length);
        return payload;
    }

    public final void encryptWith(@NonNull BiometricPrompt.AuthenticationResult result,
                             byte[] data, AuthCallback callback) {
        try {
            Cipher cipher = result.getCryptoObject().getCipher();
            byte[] cipherText = cipher.doFinal(buildPayload(data));
            // The IV chosen at init is saved with the ciphertext, since createCipher needs it to
            // decrypt.
            AlgorithmParameters params = cipher.getParameters();
            byte[] iv = params.getParameterSpec(IvParameterSpec.class).getIV();
            storage.saveEncryptedPin(cipherText, iv);
            // The caller gets the original data, not the salted payload.
            callback.onDataReady(data);
        } catch (Exception e) {
            callback.onError(new MPinEncryptionFailedException(e));
        }
    }

    public final void decryptWith(@NonNull BiometricPrompt.AuthenticationResult result, AuthCallback callback) {
        try {
            Cipher cipher = result.getCryptoObject().getCipher();
            // Yields the 64-byte payload, from which extractPayload takes the second half.
            byte[] decrypted = cipher.doFinal(storage.getEncryptedPin());
            byte[] data = extractPayload(decrypted);
            callback.onDataReady(data);
        } catch (Exception e) {
            // A block-size failure wipes the key and stored ciphertext before the error is
            // reported.
            if (e instanceof IllegalBlockSizeException) {
                try {
                    clear();
                } catch (Exception clearException) {
                    callback.onError(new BiometricAuthenticationException(e));
                }
            }
            callback.onError(new BiometricAuthenticationException(e));
        }
    }

    public final BiometricPrompt.CryptoObject createCipher(int opmode)
            throws BiometricAuthenticationException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // Only encryption creates a missing key. Decryption never does.
            if (opmode == Cipher.ENCRYPT_MODE && !keyStore.containsAlias(KEY_ALIAS)) {
                createKey();
            }
            // Keystore keys have no password, hence null.
            SecretKey key = (SecretKey) keyStore.getKey(KEY_ALIAS, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            if (opmode == Cipher.DECRYPT_MODE) {
                // Uses the IV that encryptWith saved with the ciphertext.
                byte[] iv = storage.getIv();
                cipher.init(opmode, key, new IvParameterSpec(iv));
            } else {
                cipher.init(opmode, key);
            }
            return new BiometricPrompt.CryptoObject(cipher);
        } catch (KeyPermanentlyInvalidatedException e) {
            try {
                clear();
            } catch (Exception clearException) {
                throw new BiometricAuthenticationException(clearException);
            }
            throw new BiometricAuthenticationException(e);
        } catch (NoSuchPaddingException
                | KeyStoreException
                | CertificateException
                | UnrecoverableKeyException
                | IOException
                | NoSuchAlgorithmException
                | InvalidKeyException
                | InvalidAlgorithmParameterException e) {
            throw new BiometricAuthenticationException(e);
        }
    }

    public final boolean hasBiometricPermission() {
        // API 28 and up needs USE_BIOMETRIC, and API 23 to 27 needs USE_FINGERPRINT. Lower levels
        // always return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return context.checkSelfPermission("android.permission.USE_BIOMETRIC") ==
                    PackageManager.PERMISSION_GRANTED;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission("android.permission.USE_FINGERPRINT") ==
                    PackageManager.PERMISSION_GRANTED;
        } else {
            return false;
        }
    }

    // Drops the 32-byte random prefix added by buildPayload
    public final byte[] extractPayload(byte[] payloadData) {
        // Always returns 32 bytes. Data shorter than 32 bytes comes back with its zero padding, so
        // 20 bytes of data return 20 bytes followed by 12 zeros.
        byte[] extraction = new byte[32];
        System.arraycopy(payloadData, 32, extraction, 0, 32);
        return extraction;
    }

    @Override
    public void onEvent(LoaderEvent event) {
        // Only state changes matter. A registration in STATE_NULL wipes the key and the stored
        // value.
        if (event instanceof StateChangedEvent) {
            LoginService loginService = (LoginService) ServiceLocator.get("LoginModule");
            Registration registration = loginService.getRegistration();
            if (registration.state.equals(Registration.State.STATE_NULL)) {
                try {
                    this.clear();
                } catch (Exception e) {
                    // If the keystore wipe fails, the stored ciphertext is still removed.
                    storage.clear();
                }
            }
        }
    }
}
