/*
 * Immutable value holding whether a questionnaire is shown. Two instances are equal exactly when
 * their flags match, and hashCode maps true to 1 and false to 0 to agree with that.
 */
package app.darwin.survey;

public final class DarwinQuestionnaire {
    public final boolean showQuestionnaire;

    public DarwinQuestionnaire(boolean showQuestionnaire) {
        this.showQuestionnaire = showQuestionnaire;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof DarwinQuestionnaire) && this.showQuestionnaire == ((DarwinQuestionnaire) obj).showQuestionnaire;
        }
        return true;
    }

    public int hashCode() {
        return this.showQuestionnaire ? 1 : 0;
    }

    public String toString() {
        return "DarwinQuestionnaire(showQuestionnaire=" + this.showQuestionnaire + ')';
    }
}
