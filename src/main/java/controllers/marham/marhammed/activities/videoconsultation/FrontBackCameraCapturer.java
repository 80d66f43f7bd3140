/*
 * Wraps one Twilio capturer, either Camera2 or the legacy Camera1 one, chosen once in the
 * constructor, and forwards every VideoCapturer call to it. Enumeration fills two pairs of maps
 * for the chosen API: one from facing to device id and one from device id back to facing.
 * getCameraFacing uses the reverse map on the active capturer's current id. switchCamera uses the
 * forward map to find the id for the opposite facing. Exactly one of camera1Capturer and
 * camera2Capturer is non-null, and isUsingCamera1 relies on that.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import com.twilio.video.Camera2Capturer;
import com.twilio.video.CameraCapturer;
import com.twilio.video.VideoCapturer;

import java.util.HashMap;
import java.util.Map;

import tvi.webrtc.Camera1Enumerator;
import tvi.webrtc.Camera2Enumerator;
import tvi.webrtc.CapturerObserver;
import tvi.webrtc.SurfaceTextureHelper;

public class FrontBackCameraCapturer implements VideoCapturer {

    /**
     * The object all VideoCapturer calls delegate to; it is the same instance as whichever of the
     * two typed capturer fields is non-null.
     */
    private final VideoCapturer activeCapturer;

    /**
     * Camera1 maps, filled only on the Camera1 path. If several devices share a facing, the one
     * enumerated last overwrites the forward entry, while the reverse map keeps every device.
     */
    private final Map<CameraFacing, String> frontBackCamera1Map = new HashMap<>();
    private final Map<String, CameraFacing> camera1FacingByName = new HashMap<>();
    /**
     * Camera2 maps with the same overwrite rule, holding only devices that passed isCamera2Usable.
     */
    private final Map<CameraFacing, String> camera2IdsByFacing = new HashMap<>();
    private final Map<String, CameraFacing> camera2FacingById = new HashMap<>();
    private final Camera2Capturer camera2Capturer;
    private final CameraCapturer camera1Capturer;
    /**
     * Set only on the Camera2 path and stays null otherwise; only isCamera2Usable reads it.
     */
    private CameraManager cameraManager;


    public enum CameraFacing {
        FRONT_CAMERA,
        BACK_CAMERA;
    }

    /**
     * Create an instance of {@link FrontBackCameraCapturer} that allows you to use front or back facing cameras
     * as a video source.
     *
     * @param context        the context
     * @param defaultFacing  the default camera
     */
    public FrontBackCameraCapturer(Context context,CameraFacing defaultFacing) {
        // Camera2 is used only when Twilio reports support and the API level is at least 23.
        // cameraManager must be set before enumeration, because isCamera2Usable reads it.
        if (Camera2Capturer.isSupported(context) && isCamera2Supported()) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            enumerateCamera2Devices(context);
            // The default id comes from the forward map, so it is the last qualifying device of
            // that facing.
            camera2Capturer = new Camera2Capturer(context, camera2IdsByFacing.get(defaultFacing));
            this.activeCapturer = camera2Capturer;
            camera1Capturer = null;
        } else {
            // The Camera1 path applies no usability filter; every device that reports a facing is
            // mapped.
            enumerateCamera1Devices();
            camera1Capturer = new CameraCapturer(context, frontBackCamera1Map.get(defaultFacing));
            this.activeCapturer = camera1Capturer;
            camera2Capturer = null;
        }
    }

    /**
     * Camera2 is used from M, API 23, where device outputs can be checked.
     */
    private boolean isCamera2Supported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private void enumerateCamera1Devices() {
        Camera1Enumerator camera1Enumerator = new Camera1Enumerator();
        for (String deviceName : camera1Enumerator.getDeviceNames()) {
            if (camera1Enumerator.isFrontFacing(deviceName)) {
                frontBackCamera1Map.put(CameraFacing.FRONT_CAMERA, deviceName);
                camera1FacingByName.put(deviceName, CameraFacing.FRONT_CAMERA);
            }
            if (camera1Enumerator.isBackFacing(deviceName)) {
                frontBackCamera1Map.put(CameraFacing.BACK_CAMERA, deviceName);
                camera1FacingByName.put(deviceName, CameraFacing.BACK_CAMERA);
            }
        }
    }

    private void enumerateCamera2Devices(Context context) {
        Camera2Enumerator camera2Enumerator = new Camera2Enumerator(context);
        for (String deviceName : camera2Enumerator.getDeviceNames()) {
            // Devices that fail the check are skipped entirely, so they can never be the default
            // camera or a switch target.
            if (isCamera2Usable(deviceName)) {
                if (camera2Enumerator.isFrontFacing(deviceName)) {
                    camera2IdsByFacing.put(CameraFacing.FRONT_CAMERA, deviceName);
                    camera2FacingById.put(deviceName, CameraFacing.FRONT_CAMERA);
                }
                if (camera2Enumerator.isBackFacing(deviceName)) {
                    camera2IdsByFacing.put(CameraFacing.BACK_CAMERA, deviceName);
                    camera2FacingById.put(deviceName, CameraFacing.BACK_CAMERA);
                }
            }
        }
    }

    /**
     * A device qualifies only if it can output ImageFormat.PRIVATE and is not a mono or
     * near-infrared sensor. It is called only from API 23, where the output check runs.
     */
    private boolean isCamera2Usable(String deviceId) {
        CameraCharacteristics cameraCharacteristics;

        try {
            // Any exception while reading characteristics rejects just this device and lets
            // enumeration continue.
            cameraCharacteristics = cameraManager.getCameraCharacteristics(deviceId);
        } catch (final Exception ex) {
            ex.printStackTrace();
            return false;
        }

        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        boolean hasOutputSizes = false;
        if (map != null) {
            // Repeats the constructor's API 23 gate; below it hasOutputSizes would stay false and
            // every device would be rejected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasOutputSizes = map.isOutputSupportedFor(ImageFormat.PRIVATE);
            }
        }

        Integer color = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
        boolean isMonoOrNir = false;
        // Before Q the filter arrangement is not checked and isMonoOrNir stays false, so output
        // support alone decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isMonoOrNir = color != null && (color == CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_MONO || color == CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_NIR);
        }

        // For example, a device with PRIVATE output and a colour filter qualifies, while the same
        // device reporting MONO on Q or later is rejected.
        return hasOutputSizes && !isMonoOrNir;

    }

    private boolean isUsingCamera1() {
        return camera1Capturer != null;
    }

    /**
     * Get the currently active camera facing.
     *
     * @return the active camera source.
     */
    public CameraFacing getCameraFacing() {
        if (isUsingCamera1()) {
            // The current id is looked up in the reverse map, so an id with no entry yields null.
            return camera1FacingByName.get(camera1Capturer.getCameraId());
        } else {
            return camera2FacingById.get(camera2Capturer.getCameraId());
        }
    }

    // VideoCapturer
    @Override
    public void dispose() {
        activeCapturer.dispose();
    }

    /**
     * Initiate a camera source switch.
     */
    public void switchCamera() {
        // If the current facing is FRONT, the BACK id is looked up; any other value, including
        // null, looks up FRONT. With no device for that facing, currentId is null and the method
        // returns without switching.
        CameraFacing cameraFacing = getCameraFacing();
        Map<CameraFacing,String> cameraMap;
        if(isUsingCamera1()){
            cameraMap = frontBackCamera1Map;
        } else {
            cameraMap = camera2IdsByFacing;
        }
        String currentId;
        if (cameraFacing == CameraFacing.FRONT_CAMERA) {
            currentId = cameraMap.get(CameraFacing.BACK_CAMERA);
        } else {
            currentId = cameraMap.get(CameraFacing.FRONT_CAMERA);
        }
        if (currentId == null) {
            return;
        }

        if (isUsingCamera1()) {
            camera1Capturer.switchCamera(currentId);
        } else {
            camera2Capturer.switchCamera(currentId);
        }
    }


    /**
     * Called unchanged on the active capturer, like isScreencast, startCapture and stopCapture
     * below.
     */
    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context context, CapturerObserver capturerObserver) {
        activeCapturer.initialize(surfaceTextureHelper, context, capturerObserver);
    }

    @Override
    public boolean isScreencast() {
        return activeCapturer.isScreencast();
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        activeCapturer.startCapture(width, height, framerate);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        activeCapturer.stopCapture();
    }


}
