package app.reward;

/**
 * Each constant carries a string value, stored separately from its name.
 */
public enum SkillItem {
    TYPE_0("type0"),
    TYPE_1("type1");
    
    public final String value;

    SkillItem(String value) {
        this.value = value;
    }
}
