/*
 * A Robocode robot that drives in random 160-pixel legs, fires every loop, and aims from angles
 * set when an opponent is scanned; run() applies them, then resets the radar turn to a half circle
 * so the radar keeps sweeping without new scans.
 */
package sgp;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;

import static java.lang.Math.asin;
import static java.lang.Math.sin;

public class SleepingGoat extends AdvancedRobot {


    private double radarTurnAngleRadians = Math.PI;
    private double gunTurnAngleRadians = 0;
    private double turnAngleRadians = 0;
    private long lastScannedTime = -1;
    private double hVelocity = 0;

    public void run() {
        setAdjustGunForRobotTurn(true);
        setAdjustRadarForGunTurn(true);
        setAdjustRadarForRobotTurn(true);
        while (true) {
            if (getDistanceRemaining() == 0) {
                // Math.round(Math.random()) is 0 or 1, so the factor is -1 or 1.
                setAhead((Math.round(Math.random()) * 2 - 1) * 160);
            }
            setTurnRightRadians(turnAngleRadians);
            setTurnGunRightRadians(gunTurnAngleRadians);
            setTurnRadarRightRadians(radarTurnAngleRadians);
            radarTurnAngleRadians = Math.PI;
            fire(2);
        }
    }

    public void onScannedRobot(ScannedRobotEvent e) {
        lastScannedTime = getTime();
        final double abs_bearing = e.getBearingRadians() + this.getHeadingRadians();
        final double relativeHeading = e.getHeadingRadians() - abs_bearing;
        // Smoothed lateral velocity of the target
        hVelocity = (1 / 60.0) * e.getVelocity() * sin(relativeHeading) + 59 / 60.0 * hVelocity;
        // asin(sin(x)) folds the angle into [-pi/2, pi/2]; 14 is a power-2 bullet's speed, 20 -
        // 3*2.
        gunTurnAngleRadians = asin(sin(abs_bearing - getGunHeadingRadians() +
            asin(hVelocity / 14)));
        radarTurnAngleRadians = asin(sin(hVelocity / e.getDistance() + abs_bearing -
            getRadarHeadingRadians()));
        // At distance 400 this adds pi/2, so nearer targets give larger offsets.
        turnAngleRadians = e.getBearingRadians() + 200 * Math.PI / e.getDistance();
    }
}
