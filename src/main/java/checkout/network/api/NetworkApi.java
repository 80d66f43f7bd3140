package checkout.network.api;

/**
 * The network side that EventLogger sends its events through.
 */
public interface NetworkApi {
}
