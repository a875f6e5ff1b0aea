package app.listener;

/**
 * Implementers must provide both methods. The helper in DefaultImpls only fills in a missing
 * canStart argument.
 */
public interface DiagnosisListener {
   void onDiagnosisReady();

   void diagnosisCanStart(boolean canStart);

   void setVisible(boolean visible);

   final class DefaultImpls {
      // Default-argument stub: bit 0 of the mask means the caller left canStart out (defaults to false)
      public static void diagnosisCanStart$default(final DiagnosisListener listener, boolean canStart, final int mask, final Object superCall) {
         // A non-null superCall always throws, so only plain calls are supported.
         if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: diagnosisCanStart");
         } else {
            if ((mask & 1) != 0) {
               canStart = false;
            }

            listener.diagnosisCanStart(canStart);
         }
      }
   }
}
