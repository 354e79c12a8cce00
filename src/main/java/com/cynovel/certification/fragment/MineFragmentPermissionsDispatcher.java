/*
 * Runs the fragment's face activity only once READ_PHONE_STATE is held, and otherwise asks for it.
 * The answer comes back through onRequestPermissionsResult, which the fragment must forward with
 * the same request code. A grant starts the activity. A denial calls multiNeverAsk when no
 * rationale should be shown, as after the user picks don't ask again, and multiDenied otherwise.
 */
package com.cynovel.certification.fragment;

import permissions.dispatcher.PermissionUtils;

final class MineFragmentPermissionsDispatcher {
  private static final int REQUEST_STARTFACEACTIVITY = 4;

  private static final String[] PERMISSION_STARTFACEACTIVITY = new String[] {"android.permission.READ_PHONE_STATE"};

  private MineFragmentPermissionsDispatcher() {
  }

  static void startFaceActivityWithPermissionCheck(MineFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTFACEACTIVITY)) {
      target.startFaceActivity();
    } else {
        target.requestPermissions(PERMISSION_STARTFACEACTIVITY, REQUEST_STARTFACEACTIVITY);
    }
  }

  static void onRequestPermissionsResult(MineFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTFACEACTIVITY:
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.startFaceActivity();
        } else {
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
