/*
 * Gives CameraX its camera factory by handing every argument unchanged to the Camera2-based
 * implementation, so cameras are opened through the Camera2 API.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;

public final class CameraXFactory implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig threadConfig, CameraSelector cameraSelector, long openRetryTimeout, CameraXConfig cameraXConfig, StreamSpecsCalculator streamSpecsCalculator) throws InitializationException {
        // Nothing here catches an InitializationException from this constructor, so it reaches
        // CameraX unchanged.
        return new Camera2CameraFactory(context, threadConfig, cameraSelector, openRetryTimeout, cameraXConfig, streamSpecsCalculator);
    }
}
