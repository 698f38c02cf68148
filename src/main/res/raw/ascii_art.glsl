precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec3 iResolution;
const vec3 LUMA = vec3(0.299, 0.587, 0.114);
void main() {
    vec2 cellSize = 8.0 / iResolution.xy;
    vec2 cell = floor(texCoord / cellSize);
    vec2 local = fract(texCoord / cellSize);
    float g = dot(texture2D(iChannel0, (cell + 0.5) * cellSize).rgb, LUMA);
    float d = length(local - 0.5);
    float on = step(d, g * 0.5);
    gl_FragColor = vec4(vec3(on) * vec3(0.2, 1.0, 0.2), 1.0);
}
