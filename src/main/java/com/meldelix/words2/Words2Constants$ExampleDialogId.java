package com.meldelix.words2;

public enum Words2Constants$ExampleDialogId {
    ExampleGameFragment_LoadingAd(0);

    Words2Constants$ExampleDialogId(int value) {}

    public final int dialogOrdinal() {
        // Numbered past the base dialogs, so the first value gets
        // Constants.DialogId.dialogCount().
        return ordinal() + Constants.DialogId.dialogCount();
    }

    public static int dialogCount() {
        return Constants.DialogId.dialogCount() + Words2Constants$ExampleDialogId.values().length;
    }
}
