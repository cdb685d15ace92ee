/* Stand-in for the SDK's crypto engine interface: it creates a KeyFactory for an algorithm and provider. */
package app.util2;

import java.security.Provider;

public interface KeyFactoryEngine {
    Object createKeyFactory(String algorithm, Provider provider);
}
