/* Stand-in for the ads SDK (not served): makes crypto instances. */
package app.ads.internal;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

public interface CryptoInstanceFactory {
    Object getMacInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException;
}
