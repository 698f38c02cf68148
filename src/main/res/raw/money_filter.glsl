precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    float g = dot(texture2D(iChannel0, texCoord).rgb, LUMA);
    float lines = step(0.5, fract((texCoord.x + texCoord.y) * 120.0 + g));
    gl_FragColor = vec4(mix(vec3(0.1, 0.3, 0.1), vec3(0.7, 0.9, 0.7), lines * g + g * 0.5), 1.0);
}
