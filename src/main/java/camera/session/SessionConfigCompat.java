/*
 * Describes a camera capture session (type, output configurations, executor, state callback,
 * optional reprocessing input and session parameters) through one API on all Android versions. The
 * constructor picks an implementation once from the SDK level: from API 28 a PlatformSessionImpl
 * wraps a framework SessionConfiguration, and below it a LegacySessionImpl keeps the values in its
 * own fields. Every public getter, setter, equals and hashCode call forwards to that
 * implementation. Output configurations move between compat and framework form through
 * toOutputConfigurations and fromOutputConfigurations, and getNativeSession yields the framework
 * object only on the API 28 path.
 */
package camera.session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigCompat {

        /**
         * Common contract for both back ends; the outer class holds exactly one instance and
         * forwards to it, so a new accessor has to be added here and in both implementations.
         */
        private interface SessionImpl {
        InputConfigurationCompat getInputConfiguration();

        Executor getExecutor();

        CameraCaptureSession.StateCallback getStateCallback();

        Object getNativeSession();

        void setInputConfiguration(InputConfigurationCompat configuration);

        int getSessionType();

        List<OutputConfigurationCompat> getOutputConfigs();

        void setSessionParameters(CaptureRequest sessionParameters);
    }

    /**
     * Implementation of the session configuration when the framework version is P
     */
   
        private static final class PlatformSessionImpl implements SessionImpl {
        /**
         * The framework object holds all state; every getter and setter reads or writes it.
         */
        private final SessionConfiguration sessionConfig;
        private final List<OutputConfigurationCompat> outputConfigs;

        PlatformSessionImpl(Object sessionConfigObj) {
            // Casting rejects any argument that is not a SessionConfiguration with
            // ClassCastException.
            sessionConfig = (SessionConfiguration) sessionConfigObj;
            // Converted once at construction, so getOutputConfigs returns the same unmodifiable
            // list on each call instead of rewrapping.
            outputConfigs = Collections.unmodifiableList(SessionConfigCompat.fromOutputConfigurations(
                    sessionConfig.getOutputConfigurations()));
        }

        PlatformSessionImpl(int sessionType, List<OutputConfigurationCompat> outputConfigs,
                Executor executor, CameraCaptureSession.StateCallback stateCallback) {
            // Builds the framework object from unwrapped outputs, then the Object constructor
            // wraps them back into compat objects for outputConfigs.
            this(new SessionConfiguration(sessionType,
                    SessionConfigCompat.toOutputConfigurations(outputConfigs), executor,
                    stateCallback));
        }

        @Override
        public InputConfigurationCompat getInputConfiguration() {
            return InputConfigurationCompat.wrap(sessionConfig.getInputConfiguration());
        }

        @Override
        public Executor getExecutor() {
            return sessionConfig.getExecutor();
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return sessionConfig.getStateCallback();
        }

        @Override
        public Object getNativeSession() {
            return sessionConfig;
        }

        @Override
        public void setInputConfiguration(InputConfigurationCompat inputConfiguration) {
            // The compat wrapper is unwrapped and cast to the framework InputConfiguration before
            // the framework object stores it.
            sessionConfig.setInputConfiguration((InputConfiguration)
                    inputConfiguration.unwrap());
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof PlatformSessionImpl)) {
                return false;
            }

            PlatformSessionImpl otherConfig = (PlatformSessionImpl) obj;
            // Equality is the framework object's; a PlatformSessionImpl is never equal to a
            // LegacySessionImpl.
            return Objects.equals(sessionConfig, otherConfig.sessionConfig);
        }

        @Override
        public int getSessionType() {
            return sessionConfig.getSessionType();
        }

        @Override
        public List<OutputConfigurationCompat> getOutputConfigs() {
            return outputConfigs;
        }

        @Override
        public void setSessionParameters(CaptureRequest sessionParameters) {
            sessionConfig.setSessionParameters(sessionParameters);
        }

        @Override
        public int hashCode() {
            // Hashes the same object that equals compares, so the two stay consistent.
            return sessionConfig.hashCode();
        }
    }

    /**
     * Implementation of the session configuration when the device framework version is below P
     * hence platform SessionConfiguration does not exist.
     */
    
        private static final class LegacySessionImpl implements SessionImpl {
        private final int sessionType;
        /**
         * Null until setInputConfiguration succeeds; equals and hashCode both include it.
         */
        private InputConfigurationCompat inputConfiguration = null;
        private final List<OutputConfigurationCompat> outputConfigs;
        private final Executor executor;
        private final CameraCaptureSession.StateCallback stateCallback;
        private CaptureRequest sessionParameters = null;

        LegacySessionImpl(int sessionType, List<OutputConfigurationCompat> outputConfigs,
                Executor executor, CameraCaptureSession.StateCallback stateCallback) {
            this.sessionType = sessionType;
            // Copying before wrapping means later changes to the caller's list do not reach this
            // session, and callers of getOutputConfigs cannot modify it.
            this.outputConfigs = Collections.unmodifiableList(new ArrayList<>(outputConfigs));
            this.stateCallback = stateCallback;
            this.executor = executor;
        }

        public InputConfigurationCompat getInputConfiguration() {
            return inputConfiguration;
        }

        @Override
        public Executor getExecutor() {
            return executor;
        }

        @Override
        public CameraCaptureSession.StateCallback getStateCallback() {
            return stateCallback;
        }

        @Override
        public Object getNativeSession() {
            // Below API 28 no framework object exists, so getNativeSession reports null.
            return null;
        }

        public void setInputConfiguration(InputConfigurationCompat configuration) {
            // High-speed sessions reject an input configuration with UnsupportedOperationException
            // and keep the stored one unchanged.
            if (sessionType == SessionConfiguration.SESSION_HIGH_SPEED) {
                throw new UnsupportedOperationException(
                        "Method not supported for high speed session types");
            }

            inputConfiguration = configuration;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof LegacySessionImpl)) {
                return false;
            }

            LegacySessionImpl lsc = (LegacySessionImpl) other;
            // Executor, state callback and session parameters are not compared; only the input
            // configuration, session type and outputs decide equality.
            if (!Objects.equals(inputConfiguration, lsc.inputConfiguration) ||
                    sessionType != lsc.sessionType ||
                    outputConfigs.size() != lsc.outputConfigs.size()) {
                return false;
            }

            // Outputs are compared pairwise by index, so the same configurations in another order,
            // such as [a, b] and [b, a], are unequal.
            for (int i = 0; i <  outputConfigs.size(); i++) {
                if (!outputConfigs.get(i).equals(lsc.outputConfigs.get(i))) {
                    return false;
                }
            }

            return true;
        }

        @Override
        public int getSessionType() {
            return sessionType;
        }

        public List<OutputConfigurationCompat> getOutputConfigs() {
            return outputConfigs;
        }

        @Override
        public void setSessionParameters(CaptureRequest sessionParameters) {
            this.sessionParameters = sessionParameters;
        }

        @Override
        public int hashCode() {
            // Mixes the same three fields that equals checks. Because * binds tighter than ^, each
            // step is (31 * ret) ^ field. Example with no outputs (list hash 1), no input (hash 0)
            // and session type 0: 1 ^ 31 = 30, then 31 * 30 ^ 0 = 930, then 31 * 930 ^ 0 = 28830.
            int ret = outputConfigs.hashCode() ^ 31;
            ret = 31 * ret ^ Objects.hashCode(inputConfiguration);
            ret = 31 * ret ^ sessionType;
            return ret;
        }
    }

    /**
     * Create a new {@link SessionConfigCompat}.
     */
    public SessionConfigCompat(int sessionType, List<OutputConfigurationCompat> outputConfigs,
            Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        // API 28 is the first level with the framework SessionConfiguration; the choice depends
        // only on the SDK level, so all instances on one device use the same implementation.
        if (Build.VERSION.SDK_INT >= 28) {
            impl = new PlatformSessionImpl(sessionType, outputConfigs, executor, stateCallback);
        } else {
            impl = new LegacySessionImpl(sessionType, outputConfigs, executor, stateCallback);
        }
    }

    /**
     * Obtains a list of platform {@link OutputConfiguration} objects for the given
     * list of compat {@link OutputConfigurationCompat}
     */
    public static List<OutputConfiguration> toOutputConfigurations(
            List<OutputConfigurationCompat> outputConfigs) {
        // Sized to the input, and an empty input gives an empty list. Each unwrap result must be a
        // framework OutputConfiguration or the cast throws ClassCastException. The result is a new
        // mutable ArrayList.
        List<OutputConfiguration> ret = new ArrayList<OutputConfiguration>(outputConfigs.size());
        for (OutputConfigurationCompat outputConfig : outputConfigs) {
            ret.add((OutputConfiguration) outputConfig.unwrap());
        }

        return ret;
    }

    /**
     * Inverse of toOutputConfigurations, used when wrapping an existing framework
     * SessionConfiguration; elements keep their order.
     */
    static List<OutputConfigurationCompat> fromOutputConfigurations(
            List<OutputConfiguration> outputConfigurations) {
        List<OutputConfigurationCompat> outputConfigs =
                new ArrayList<>(outputConfigurations.size());
        for (OutputConfiguration config : outputConfigurations) {
            outputConfigs.add(OutputConfigurationCompat.wrap(config));
        }

        return outputConfigs;
    }

    /**
     * @return the session creation executor
     * @see SessionConfiguration#getExecutor
     */
    public @NonNull Executor getExecutor() {
        return impl.getExecutor();
    }

    /**
     * @return the limited/reprocessing input configuration
     * @see SessionConfiguration#getInputConfiguration
     */
    public @Nullable InputConfigurationCompat getInputConfiguration() {
        return impl.getInputConfiguration();
    }

    /**
     * @return the list of {@link OutputConfigurationCompat} for the session configuration.
     * @see SessionConfiguration#getOutputConfigurations
     */
    public @NonNull List<OutputConfigurationCompat> getOutputConfigs() {
        // Both implementations return an unmodifiable list, so adding or removing through it
        // throws UnsupportedOperationException.
        return impl.getOutputConfigs();
    }

    /**
     * @return the session type
     * @see SessionConfiguration#getSessionType
     */
    public int getSessionType() {
        return impl.getSessionType();
    }

    /**
     * @return the callbacks and events that signal session state changes
     * @see SessionConfiguration#getStateCallback
     */
    public @NonNull CameraCaptureSession.StateCallback getStateCallback() {
        return impl.getStateCallback();
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof SessionConfigCompat)) {
            return false;
        }

        SessionConfigCompat otherConfig = (SessionConfigCompat) obj;
        // Two instances are equal only when their implementations are, and implementations of
        // different classes never are.
        return impl.equals(otherConfig.impl);
    }

    /**
     * Set the input configuration.
     * @see SessionConfiguration#setInputConfiguration
     */
    public void setInputConfiguration(@NonNull InputConfigurationCompat inputConfiguration) {
        impl.setInputConfiguration(inputConfiguration);
    }

    /**
     * Set the session parameters.
     * @see SessionConfiguration#setSessionParameters
     */
    public void setSessionParameters(@NonNull CaptureRequest sessionParameters) {
        impl.setSessionParameters(sessionParameters);
    }

    @Override
    public int hashCode() {
        return impl.hashCode();
    }

    /**
     * Get the underlying SessionConfiguration object if the current framework supports it. Will
     * return null if it is not supported.
     *
     * @return the underlying SessionConfiguration object
     */
    public @Nullable Object getNativeSession() {
        return impl.getNativeSession();
    }

    /**
     * Set once in the constructor and never replaced; every public method forwards to it.
     */
    private final SessionImpl impl;
}
