// Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-vision-ocr, not served here): the text found in a frame.
package com.huawei.hms.mlsdk.text;

public class MLText {
    private final String stringValue;

    public MLText(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
