/*
 * Decrypts an upstream byte source on the fly with AES in CBC mode. open builds a fresh decrypting
 * Cipher from the stored key and IV. It wraps the upstream and the given DataSpec in a
 * DataSourceInputStream and layers a CipherInputStream over it. read pulls plaintext from that
 * stream, and close drops it and closes the upstream, so calls must go open, then read, then
 * close. Headers, URI and transfer listeners are delegated to the upstream.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.AssetDataSource$AssetDataSourceException;
import com.google.android.exoplayer2.upstream.ContentDataSource$ContentDataSourceException;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.FileDataSource$FileDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource$HttpDataSourceException;
import com.google.android.exoplayer2.upstream.RawResourceDataSource$RawResourceDataSourceException;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A {@link DataSource3} that wraps another source, decrypting the encrypted stream on the fly.
 */
public final class AesEncryptedDataSource implements DataSource3 {

    public final byte[] key;
    public final byte[] iv;
    public final DataSource3 upstream;

    /**
     * Set by open and reset to null by close; close uses it to tell whether there is anything to
     * close.
     */
    public CipherInputStream cipherStream;

    /**
     * @param upstream The upstream {@link DataSource3}.
     * @param key The AES key.
     * @param iv The initialization vector.
     */
    public AesEncryptedDataSource(DataSource3 upstream, byte[] key, byte[] iv) {
        this.upstream = upstream;
        this.key = key;
        this.iv = iv;
    }

    @Override
    public final Map getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public final long open(DataSpec dataSpec) throws ParserException, DataSourceException, UnsupportedEncodingException {
        Cipher cipher;
        try {
            // A missing transformation or padding is turned into an unchecked RuntimeException, so
            // open does not declare these checked exceptions.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        try {
            // A key whose length AES does not accept, or an IV that is not one block long, fails
            // here and surfaces as a RuntimeException.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
        } catch (InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        DataSourceInputStream dataSource = new DataSourceInputStream(upstream, dataSpec);

        cipherStream = new CipherInputStream(dataSource, cipher);
        // Opened right after wrapping, so upstream failures surface from open rather than from the
        // first read.
        dataSource.open();
        // Returns -1 because the plaintext length, after padding is stripped, is not known before
        // the stream ends.
        return -1L;
    }

    @Override
    public final void close() throws AssetDataSource$AssetDataSourceException, ContentDataSource$ContentDataSourceException, FileDataSource$FileDataSourceException, HttpDataSource$HttpDataSourceException, RawResourceDataSource$RawResourceDataSourceException {
        // Clearing the stream before closing upstream makes a second close, or a close without
        // open, do nothing.
        if (cipherStream != null) {
            cipherStream = null;
            upstream.close();
        }
    }

    @Override
    public final int read(byte[] target, int offset, int length) {
        try {
            int count = cipherStream.read(target, offset, length);
            // Any negative count from the cipher stream is reported as -1, the end-of-input value.
            return count < 0 ? -1 : count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // getClass() throws NullPointerException for a null listener before it reaches the
        // upstream.
        transferListener.getClass();
        this.upstream.addTransferListener(transferListener);
    }

    // Rethrows any exception of the stream without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is unchecked and the throwable leaves unchanged
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
