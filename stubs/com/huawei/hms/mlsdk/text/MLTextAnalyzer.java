// Stand-in for Huawei HMS ML Kit (com.huawei.hms:ml-computer-vision-ocr, not served here): there is no text engine here, so every frame reads as no text.
package com.huawei.hms.mlsdk.text;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLTextAnalyzer {
    private final MLLocalTextSetting setting;

    public MLTextAnalyzer(MLLocalTextSetting setting) {
        this.setting = setting;
    }

    public Task<MLText> asyncAnalyseFrame(MLFrame frame) {
        // Always empty; HMS ML Kit reads the frame's text.
        return Task.forResult(new MLText(""));
    }
}
