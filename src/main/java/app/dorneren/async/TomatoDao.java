package app.dorneren.async;

/**
 * Access to the pomodoro sessions in tomato_info; TomatoDaoImpl runs it.
 */
public interface TomatoDao {
    void insert(PomodoroRecord record);

    /**
     * Every saved session, oldest start first.
     */
    java.util.List<PomodoroRecord> getAll();
}
