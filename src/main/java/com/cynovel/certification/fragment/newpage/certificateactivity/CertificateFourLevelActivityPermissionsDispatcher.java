/*
 * Makes sure the phone-state, camera and storage permissions are held before the activity's face
 * capture starts. If all three are already granted, the activity starts the capture at once. If
 * not, the activity's bundle is kept in a pending request and the system is asked for the
 * permissions. When the activity forwards the permission result, the pending request starts the
 * capture only if every permission was granted, and the pending request is cleared either way.
 */
package com.cynovel.certification.fragment.newpage.certificateactivity;

import android.Manifest;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CertificateFourLevelActivityPermissionsDispatcher {

    private static final int REQUEST_STARTFACEACTIVITY = 0;

    private static final String[] PERMISSION_STARTFACEACTIVITY =new String[]{Manifest.permission.READ_PHONE_STATE,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Static, so it holds one waiting request at a time, and a new check replaces an older one
     * that is still waiting.
     */
    private static GrantableRequest PENDING_STARTFACEACTIVITY;

    private CertificateFourLevelActivityPermissionsDispatcher() {
    }

    static void startFaceActivityWithPermissionCheck(CertificateFourLevelActivity target, Bundle bundle) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
            target.startFaceActivity(bundle);
        } else {
            PENDING_STARTFACEACTIVITY = new CertificateFourLevelActivityStartFaceActivityPermissionRequest(target,bundle);
            ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
        }
    }

    static void onRequestPermissionsResult(CertificateFourLevelActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTFACEACTIVITY:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTFACEACTIVITY != null) {
                        PENDING_STARTFACEACTIVITY.grant();
                    }
                }
                // Cleared whether the permissions were granted or denied, so a denial drops the
                // waiting bundle.
                PENDING_STARTFACEACTIVITY = null;
                break;
            default:
                break;
        }
    }

    private static final class CertificateFourLevelActivityStartFaceActivityPermissionRequest implements GrantableRequest {

        /**
         * Held weakly, so that a waiting request does not keep the activity alive. If the activity
         * is gone, proceed and grant do nothing.
         */
        private final WeakReference<CertificateFourLevelActivity> weakTarget;
        private final Bundle bundle;

        private CertificateFourLevelActivityStartFaceActivityPermissionRequest(CertificateFourLevelActivity target, Bundle bundle) {
            this.weakTarget = new WeakReference<>(target);
            this.bundle = bundle;
        }

        @Override
        public void proceed() {
            CertificateFourLevelActivity target = weakTarget.get();
            if (target == null) return;
            // Asks for the same permissions again, under the same request code.
            ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            CertificateFourLevelActivity target = weakTarget.get();
            if (target == null) return;
            target.startFaceActivity(bundle);
        }
    }
}
