// Stand-in for PermissionsDispatcher's runtime (permissions.dispatcher): a pending request the
// generated dispatcher runs once the permissions are granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
