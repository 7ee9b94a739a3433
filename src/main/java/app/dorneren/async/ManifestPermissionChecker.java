/*
 * Checks one permission against a map from manifest-declared permissions to their maxSdkVersion.
 * It throws IllegalStateException when the permission is absent and IllegalArgumentException when
 * its declared cap is below the expected one. A declared cap that is missing passes.
 */
package app.dorneren.async;

import java.util.HashMap;

public final class ManifestPermissionChecker {
    /**
     * 检查权限是否已在清单中注册，以及 maxSdkVersion 是否满足要求
     *
     * @param manifestPermissions 清单中的权限及其 maxSdkVersion
     * @param permission          权限值
     * @param expectMaxSdkVersion 最小 maxSdkVersion
     */
    public static void enforceMaxSdkVersion(HashMap<String, Integer> manifestPermissions, final String permission, int expectMaxSdkVersion) {
        // containsKey is tested first so that a key mapped to null, meaning no maxSdkVersion
        // attribute, is told apart from a permission that was never declared.
        if (!manifestPermissions.containsKey(permission)) {
            throw new IllegalStateException(Strings.join("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\"", permission, "\" />"));
        }
        Integer manifestPermissionMaxSdkVersion = manifestPermissions.get(permission);
        // A null value means no maxSdkVersion is declared, which places no upper limit and so
        // meets any expectation.
        if (manifestPermissionMaxSdkVersion == null) return;

        String manifestPermissionUsesMsg = new StringBuilder("The AndroidManifest.xml file <uses-permission android:name=\"")
                .append(permission).append("\" android:maxSdkVersion=\"").append(manifestPermissionMaxSdkVersion).append("\" />")
                .toString();
        // Example: a declared 29 against an expected 30 throws, while a declared 30 against an
        // expected 30 passes.
        if (manifestPermissionMaxSdkVersion < expectMaxSdkVersion) {
            String reason;
            // Integer.MAX_VALUE as the expectation means no cap is acceptable at all, so the
            // message asks for the attribute to be removed; a declared 28 against MAX_VALUE fails
            // here.
            if (expectMaxSdkVersion == Integer.MAX_VALUE) {
                reason = "please delete the android:maxSdkVersion=\"" + manifestPermissionMaxSdkVersion + "\" attribute";
            } else {
                reason = Messages.withNumber("the minimum requirement for maxSdkVersion is ", expectMaxSdkVersion);
            }
            throw new IllegalArgumentException(new StringBuilder(manifestPermissionUsesMsg)
                    .append(" does not meet the requirements, ")
                    .append(reason)
                    .toString());
        }
    }
}
