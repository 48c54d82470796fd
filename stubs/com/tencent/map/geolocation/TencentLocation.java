// Stands in for Tencent's location SDK com.tencent.map.geolocation.TencentLocation (native code, cannot run here): one
// fix, as TencentLocationManager reads it from the settings. Parts the request level did not ask for are null.
package com.tencent.map.geolocation;

public class TencentLocation {

    public static final int ERROR_OK = 0;

    private final double latitude, longitude;
    private final String provider, name, province, city, district, cityCode;

    TencentLocation(TencentLocationRequest request, double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        provider = request.allowGPS ? "gps" : "network";
        boolean area = request.level >= TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA;
        name = area ? System.getProperty("ky.location.name") : null;
        province = area ? System.getProperty("ky.location.province") : null;
        city = area ? System.getProperty("ky.location.city") : null;
        district = area ? System.getProperty("ky.location.district") : null;
        cityCode = area ? System.getProperty("ky.location.citycode") : null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Metres; a fix given by the settings is taken as exact. */
    public float getAccuracy() {
        return 0;
    }

    public String getProvider() {
        return provider;
    }

    public String getName() {
        return name;
    }

    /** Province, city, district and name joined, as far as they are known. */
    public String getAddress() {
        if (name == null) {
            return null;
        }
        StringBuilder address = new StringBuilder();
        for (String part : new String[]{province, city, district, name}) {
            if (part != null) {
                address.append(part);
            }
        }
        return address.toString();
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }
}
