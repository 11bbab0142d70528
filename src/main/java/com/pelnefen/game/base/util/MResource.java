package com.pelnefen.game.base.util;

import android.content.Context;

/**
 * Finds a resource of the host app by its name written as "R.type.name".
 */
public class MResource {

    public static int getIdByName(Context context, String name) {
        // "R.string.app_name" gives type "string" and name "app_name". Any other shape returns 0,
        // as does an unknown name.
        String[] parts = name.split("\\.");
        if (parts.length != 3) {
            return 0;
        }
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
