package com.talrimex.telenormywallet;

/**
 * A landing entry's position as its landing.db row.
 */
public final class PositionMapper {
    private PositionMapper() {
    }

    /**
     * Builds a fresh entity on every call and leaves the position unchanged.
     */
    public static PositionEntity toEntity(Position position) {
        PositionEntity entity = new PositionEntity();
        entity.id = position.getId();
        entity.position = position.getPosition();
        return entity;
    }
}
