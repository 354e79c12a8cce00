/*
 * Runs the face-capture step of ExamDetailsActivity only when phone state, camera and external
 * storage write permissions are all held. If any is missing, the call is parked in a static
 * pending request that holds the activity weakly, and the system permission dialog is shown under
 * request code 1. The activity must then route its permission result to
 * onRequestPermissionsResult. That method replays the parked call if every permission was granted,
 * and clears it either way.
 */
package com.cynovel.certification.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ExamDetailsActivityPermissionsDispatcher {

  private static final int REQUEST_STARTFACEACTIVITY = 1;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one pending call is kept, so a second check made before the result arrives replaces the
   * first.
   */
  private static GrantableRequest PENDING_STARTFACEACTIVITY;

  private ExamDetailsActivityPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(@NonNull ExamDetailsActivity target, Bundle bundle) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity(bundle);
    } else {
      PENDING_STARTFACEACTIVITY = new ExamDetailsActivityStartFaceActivityPermissionRequest(target, bundle);
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(@NonNull ExamDetailsActivity target, int requestCode,
      @NonNull int[] grantResults) {
      switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        // verifyPermissions needs every entry in grantResults to be granted, so denying any one of
        // the three drops the call. The pending request is cleared below whatever the outcome.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if(PENDING_STARTFACEACTIVITY != null) {
            PENDING_STARTFACEACTIVITY.grant();
          }
        }
        PENDING_STARTFACEACTIVITY = null;
        break;
      default:
        break;
    }
  }

  private static final class ExamDetailsActivityStartFaceActivityPermissionRequest implements GrantableRequest {

    /**
     * The weak reference keeps the parked request from holding a destroyed activity alive; grant
     * and proceed silently do nothing once it has been collected.
     */
    private final WeakReference<ExamDetailsActivity> weakTarget;

    private final Bundle bundle;

    private ExamDetailsActivityStartFaceActivityPermissionRequest(@NonNull ExamDetailsActivity target, Bundle bundle) {
      this.weakTarget = new WeakReference<>(target);
      this.bundle = bundle;
    }

    @Override
    public void grant() {
      ExamDetailsActivity target = weakTarget.get();
      if (target == null) return;
      target.startFaceActivity(bundle);
    }

    @Override
    public void proceed() {
      ExamDetailsActivity target = weakTarget.get();
      if (target == null) return;
      // Asks again for the same permissions under the same request code, so the answer comes back
      // through onRequestPermissionsResult.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }

    @Override
    public void cancel() {
    }
  }
}
