/*
 * Gates HomeNewFragment.startFaceActivity behind three runtime permissions: phone state, camera
 * and external storage writing. startFaceActivityWithPermissionCheck runs it at once when all
 * three are held, or else requests them under code 3. The fragment's onRequestPermissionsResult
 * passes the answer here, which either runs it or reports a denial.
 */
package com.cynovel.certification.fragment.newpage.home;

import permissions.dispatcher.PermissionUtils;

final class HomeNewFragmentPermissionsDispatcher {
  private static final int REQUEST_STARTFACEACTIVITY = 3;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private HomeNewFragmentPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(HomeNewFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity();
    } else {
      target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(HomeNewFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startFaceActivity();
        } else {
        // After a denial with no rationale to show, the user has opted out of further prompts, so
        // multiNeverAsk runs; otherwise multiDenied runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTFACEACTIVITY)) {
            target.multiNeverAsk();
          } else {
            target.multiDenied();
          }
        }
        break;
      default:
        break;
    }
  }
}
