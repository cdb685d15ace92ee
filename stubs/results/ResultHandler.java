/* Stand-in for the SDK's interface that receives results. */
package results;

public interface ResultHandler {
    void onSuccess(Handle handle);

    void onResult(Provider provider);
}
