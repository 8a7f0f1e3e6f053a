package app.analytics

/** The settings a view's exposure event is tracked with (ViewExposureData.config). */
public interface ExposureConfig
