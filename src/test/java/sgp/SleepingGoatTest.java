/*
 * Runs a three-round Robocode battle between SleepingGoat and the SittingDuck sample in a
 * temporary robot home, keeps the ranked results from the completion callback, and checks that
 * SleepingGoat finishes first in every round.
 */
package sgp;

import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import org.junit.Test;
import robocode.BattleResults;
import robocode.control.*;
import robocode.control.events.*;

public class SleepingGoatTest extends BattleAdaptor {

    private BattleResults[] results;

    public void onBattleCompleted(BattleCompletedEvent e) {
        // Set before runBattle returns, because the battle runs with waiting enabled; index 0
        // holds the top-ranked robot.
        results = e.getSortedResults();
    }

    @Test
    public void winsEveryRoundAgainstSittingDuck() throws Exception {
        Path robots = Files.createTempDirectory("home").resolve("robots");
        Files.createDirectories(robots.resolve("sgp"));
        Files.createDirectories(robots.resolve("sample"));
        // Reads the class from the build output, so the code must be compiled first.
        Files.copy(Paths.get("target/classes/sgp/SleepingGoat.class"), robots.resolve("sgp/SleepingGoat.class"));
        Files.copy(Paths.get("/usr/share/games/robocode/robots/sample/SittingDuck.class"),
            robots.resolve("sample/SittingDuck.class"));
        // The engine gets the parent folder as its home and finds the robots folder beneath it.
        RobocodeEngine engine = new RobocodeEngine(robots.getParent().toFile());
        engine.addBattleListener(this);
        engine.runBattle(new BattleSpecification(3, new BattlefieldSpecification(),
            engine.getLocalRepository("sgp.SleepingGoat*,sample.SittingDuck")), true);
        engine.close();
        assertEquals("sgp.SleepingGoat*", results[0].getTeamLeaderName());
        assertEquals(3, results[0].getFirsts());
    }
}
