package app.rollout;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public abstract class RolloutEncoderConfig {
	public static final int SCHEMA_VERSION;
	public static final DataEncoder JSON_ENCODER;
	static {
		// Runs once at class load. The base type and the concrete type both map to the same
		// encoder, and the built JSON encoder is kept in JSON_ENCODER.
		SCHEMA_VERSION = 0;
		EncoderConfig builder = new JsonDataEncoderBuilder();
		RolloutAssignmentEncoder encoder = RolloutAssignmentEncoder.INSTANCE;
		builder.registerEncoder(RolloutEncoderConfig.class, encoder);
		builder.registerEncoder(RolloutAssignment.class, encoder);
		JSON_ENCODER = ((JsonDataEncoderBuilder) builder).build();
	}
}
