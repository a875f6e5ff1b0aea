/*
 * Ties a timeout to a socket. timedOut closes the socket, which makes blocked reads or writes on
 * it fail. newTimeoutException builds a SocketTimeoutException that carries any given cause.
 */
package stream;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

final class SocketAsyncTimeout extends AsyncTimeout {
    private final Socket socket;

    public SocketAsyncTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected void timedOut() {
        try {
            this.socket.close();
        } catch (Exception e) {
            Logger logger = Okio.getLogger();
            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append("Failed to close timed out socket ");
            stringBuilder.append(this.socket);

            logger.log(Level.WARNING, stringBuilder.toString(), e);
        } catch (AssertionError e) {
            if (Util.isAndroidGetsocknameError(e) == true) {
                Logger logger = Okio.getLogger();
                StringBuilder stringBuilder = new StringBuilder();

                stringBuilder.append("Failed to close timed out socket ");
                stringBuilder.append(this.socket);

                logger.log(Level.WARNING, stringBuilder.toString(), e);
            } else {
                throw e;
            }
        }
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");

        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }
}
