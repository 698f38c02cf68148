precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
void main() {
    vec2 uv = texCoord * 24.0;
    vec2 cell = floor(uv);
    vec2 f = fract(uv);
    vec2 pick = f.x + f.y < 1.0 ? vec2(0.33) : vec2(0.66);
    gl_FragColor = texture2D(iChannel0, (cell + pick) / 24.0);
}
