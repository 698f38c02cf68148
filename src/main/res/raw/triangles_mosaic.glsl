precision mediump float;
varying vec2 texCoord;
uniform sampler2D iChannel0;
uniform vec2 tileNum;
void main() {
    vec2 uv = texCoord * tileNum;
    vec2 cell = floor(uv);
    vec2 f = fract(uv);
    vec2 center = f.x > f.y ? vec2(0.66, 0.33) : vec2(0.33, 0.66);
    gl_FragColor = texture2D(iChannel0, (cell + center) / tileNum);
}
