/*
 * String constants for the custom permission names the app declares. They sit in a nested
 * permission class so code can refer to each name by field instead of repeating the literal.
 */
package com.yy.leopard;

public final class Manifest {

    public static final class permission {
        public static final String MIPUSH_RECEIVE_PERMISSION
                = "com.tongde.qla.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG_PERMISSION
                = "com.tongde.qla.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER_PERMISSION
                = "com.tongde.qla.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER_PERMISSION
                = "com.tongde.qla.permission.PUSH_WRITE_PROVIDER";
        public static final String GETUI_SERVICE_PERMISSION = "getui.permission.GetuiService.com.tongde.qla";

    }
}
