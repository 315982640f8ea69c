// Stand-in for the camera card scanner (com.getbouncer.cardscan.ui), which is not served: how a scan
// ends, as told to the screen that started it.
package com.getbouncer.cardscan.ui;

import org.jetbrains.annotations.NotNull;

public interface CardScanActivityResultHandler {

    void cameraError(@NotNull String scanId);

    void cardScanned(@NotNull String scanId, @NotNull CardScanActivityResult result);

    void canceledUnknown(@NotNull String scanId);

    void enterManually(@NotNull String scanId);

    void userCanceled(@NotNull String scanId);

    void analyzerFailure(@NotNull String scanId);
}
