precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform float orientationValue;
uniform float waveAmplitude;
uniform float iGlobalTime;
void main() {
    vec2 uv = texCoord;
    float along = orientationValue > 0.5 ? uv.x : uv.y;
    if (along > 0.5) {
        along = 1.0 - along;
        float w = waveAmplitude * sin(60.0 * along + iGlobalTime * 3.0);
        if (orientationValue > 0.5) { uv.x = along; uv.y += w; } else { uv.y = along; uv.x += w; }
    }
    gl_FragColor = texture2D(iChannel0, clamp(uv, 0.0, 1.0));
}
