/*
 * Describes one entry of the language list: an icon resource, a display name, a language code, a
 * mutable selection flag and a row type. Equality and hashing cover all five fields, including
 * isSelected.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final int src;

    public final String languageName;

    public final String languageCode;

    /**
     * The only mutable field. LanguageAdapter reads it to choose the selected or unselected
     * drawables. Changing it also changes equals and hashCode, so a model held as a HashSet
     * element or HashMap key should not be flipped in place.
     */
    public boolean isSelected;

    /**
     * LanguageAdapter shows a text row only when this equals "TEXT"; the constructor always sets
     * "ITEM".
     */
    public final String itemType;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LanguageLocalizationModel(src=");
        sb.append(this.src);
        sb.append(", languageName=");
        sb.append(this.languageName);
        sb.append(", languageCode=");
        sb.append(this.languageCode);
        sb.append(", isSelected=");
        sb.append(this.isSelected);
        sb.append(", itemType=");
        sb.append(this.itemType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageModel)) {
            return false;
        }
        LanguageModel languageModel = (LanguageModel) obj;
        if (this.src != languageModel.src) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageName, languageModel.languageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.languageCode, languageModel.languageCode)) {
            return false;
        }
        if (this.isSelected != languageModel.isSelected) {
            return false;
        }
        return Intrinsics.areEqual(this.itemType, languageModel.itemType);
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier chain over src, languageName, languageCode, isSelected as 1 or 0,
        // then itemType; a null string field makes this throw NullPointerException.
        int hash = (this.src * 31 + this.languageName.hashCode()) * 31;
        hash = (hash + this.languageCode.hashCode()) * 31;
        int isSelected = this.isSelected ? 1 : 0;
        int i2 = isSelected;

        return this.itemType.hashCode() + (((hash + i2) * 31));
    }

    public LanguageModel(int src, String languageName, String languageCode) {
        this.src = src;
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.isSelected = false;
        this.itemType = "ITEM";
    }

}
