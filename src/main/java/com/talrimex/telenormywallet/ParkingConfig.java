package com.talrimex.telenormywallet;

/**
 * The parking gateway's service id on MobCom (the ParkingGwServiceId setting).
 */
public interface ParkingConfig {
    /**
     * ParkingServiceImpl registers its MobCom callback under this id.
     */
    String getServiceId();
}
