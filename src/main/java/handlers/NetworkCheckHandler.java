package handlers;

/**
 * A form's submit button: the connection is checked before the form is sent.
 */
public interface NetworkCheckHandler {
    void checkNetworkAndSubmit();
}
