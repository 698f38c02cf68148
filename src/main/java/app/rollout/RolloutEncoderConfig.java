package app.rollout;

import encoders.ConfigBuilder;

import jsonencoder.ConfigBuilderImpl;

public abstract class RolloutEncoderConfig {
	public static final int SCHEMA_VERSION;
	static {
		// Runs once at class load. The base type and the concrete type both map to the same
		// encoder.
		SCHEMA_VERSION = 0;
		ConfigBuilder builder = new ConfigBuilderImpl();
		RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
		builder.register(RolloutEncoderConfig.class, encoder);
		builder.register(RolloutAssignment.class, encoder);
	}
}
