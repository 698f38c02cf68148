precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
void main() {
    vec3 c = texture2D(iChannel0, texCoord).rgb;
    gl_FragColor = vec4(clamp((c - 0.5) * 1.6 + 0.5, 0.0, 1.0), 1.0);
}
