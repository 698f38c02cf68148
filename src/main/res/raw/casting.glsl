precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    gl_FragColor = vec4(vec3(0.8, 0.65, 0.4) * smoothstep(0.1, 0.9, g), 1.0);
}
