// Stand-in for PermissionsDispatcher's runtime (permissions.dispatcher): a permission request that
// can be asked again or dropped.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
