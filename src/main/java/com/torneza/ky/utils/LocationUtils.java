package com.torneza.ky.utils;

import java.util.Random;

/**
 * 位置工具
 */
public class LocationUtils {

    /** Metres in one degree of latitude (earth radius 6371 km). */
    private static final double METRES_PER_DEGREE = 6371000 * Math.PI / 180;
    private static final Random RANDOM = new Random();

    /**
     * A random point, evenly spread over the disc of the given radius in metres around the centre.
     */
    public static GPSLocation GetRandomLocation(GPSLocation center, double distance) {
        double r = distance * Math.sqrt(RANDOM.nextDouble());
        double angle = 2 * Math.PI * RANDOM.nextDouble();
        GPSLocation point = new GPSLocation();
        point.setLatitude(center.getLatitude() + r * Math.cos(angle) / METRES_PER_DEGREE);
        point.setLongitude(center.getLongitude()
                + r * Math.sin(angle) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(center.getLatitude()))));
        return point;
    }
}
