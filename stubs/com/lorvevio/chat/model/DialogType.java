// Stand-in for the chat SDK's dialog type (not served by any registry): the codes its REST API sends.
package com.lorvevio.chat.model;

public enum DialogType {
    PUBLIC_GROUP(1),
    GROUP(2),
    PRIVATE(3);

    private final int code;

    DialogType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The type with this code, or null for a code the SDK does not know. */
    public static DialogType parseByCode(int code) {
        for (DialogType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return null;
    }
}
